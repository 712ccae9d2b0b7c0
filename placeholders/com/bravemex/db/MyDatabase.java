// Placeholder until P0 brings com/bravemex/db/MyDatabase
package com.bravemex.db;

public class MyDatabase {
}
