// Placeholder until ALV1 brings com/bravemex/android/revamp/ui/alvinor/AlvinorCollectionDetailActivity.kt
package com.bravemex.android.revamp.ui.alvinor;

import app.binding.AlvinorDetailBinding;
import com.bravemex.android.revamp.viewmodel.PerpustakaanDetailViewModel;

public class AlvinorCollectionDetailActivity extends app.ui.base.BaseActivity {
    public static final int defaultValue = 0;

    public PerpustakaanDetailViewModel viewModel;
    public AlvinorDetailBinding binding;

}
