// Placeholder until P0 brings com/bravemex/android/revamp/di/component/ViewModelComponent.java
package com.bravemex.android.revamp.di.component;

import com.bravemex.android.revamp.viewmodel.SpanGridViewModel;

public interface ViewModelComponent {
    void inject(SpanGridViewModel vm);
}
