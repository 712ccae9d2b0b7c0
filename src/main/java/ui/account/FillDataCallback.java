/*
 * Routes one value to a static handler on FillDataRegisterActivity chosen by kind, casting the
 * value to that handler's type, and always returns Unit.
 */
package ui.account;

import app.util.function.Function1;
import app.util2.Resource;

import com.bravemex.android.revamp.entity.City;
import com.bravemex.android.revamp.entity.Country;
import com.bravemex.android.revamp.ui.account.FillDataRegisterActivity;

import java.util.ArrayList;

import lang.Unit;

public final class FillDataCallback implements Function1 {
    public final int kind;
    public final FillDataRegisterActivity activity;

    public FillDataCallback(FillDataRegisterActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * A value of the wrong type for the chosen kind throws ClassCastException before any handler
     * runs.
     */
    @Override
    public final Object invoke(Object p) {
        // Kind 0 gets a City and 1 a Country; 2 to 4 get a Resource for the register, cities and
        // countries states. Every other kind, such as 5 or 9, treats the value as an ArrayList of
        // years.
        switch (kind) {
            case 0:
                FillDataRegisterActivity.onCitySelected(this.activity, (City) p);
                break;
            case 1:
                FillDataRegisterActivity.onCountrySelected(this.activity, (Country) p);
                break;
            case 2:
                FillDataRegisterActivity.handleRegisterState(this.activity, (Resource) p);
                break;
            case 3:
                FillDataRegisterActivity.handleCitiesState(this.activity, (Resource) p);
                break;
            case 4:
                FillDataRegisterActivity.handleCountriesState(this.activity, (Resource) p);
                break;
            default:
                FillDataRegisterActivity.onYearsLoaded(this.activity, (ArrayList) p);
                break;
        }
        return Unit.INSTANCE;
    }
}
