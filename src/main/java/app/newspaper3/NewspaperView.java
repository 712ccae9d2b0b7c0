/*
 * View contract through which a presenter pushes a Newspaper into the UI.
 */
package app.newspaper3;

import app.base.MvpView;

import com.bravemex.model.newspaper.Newspaper;

public interface NewspaperView extends MvpView {

    void setDataNewspaperToUi(Newspaper newspaper);

}
