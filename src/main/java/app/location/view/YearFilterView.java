/*
 * MVP view contract with one setter each for lists of cities, countries and year strings.
 */
package app.location.view;

import app.base.MvpView;

import com.bravemex.android.revamp.entity.City;
import com.bravemex.android.revamp.entity.Country;

import java.util.ArrayList;

public interface YearFilterView extends MvpView {
    void setCities(ArrayList<City> arrayList);

    void setCountries(ArrayList<Country> arrayList);

    void setYear(ArrayList<String> arrayList);
}
