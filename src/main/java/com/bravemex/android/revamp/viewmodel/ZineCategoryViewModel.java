/*
 * A BaseViewModel subclass that adds only a public constant set to 0.
 */
package com.bravemex.android.revamp.viewmodel;

import com.bravemex.android.revamp.utils.base.BaseViewModel;

public final class ZineCategoryViewModel extends BaseViewModel {
  public static final int $stable = 0;
}
