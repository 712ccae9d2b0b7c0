package app.invalidation;

import sqlite.OpenHelper;

/**
 * Open helper that also exposes the helper it delegates to.
 */
public abstract class SupportDelegate implements OpenHelper, DelegateProvider {
}
