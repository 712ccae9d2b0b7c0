/*
 * Presenter contract for a newspaper screen; it redeclares getView and adds calls that set or load
 * newspaper data.
 */
package app.newspaper3;

import app.base.MvpPresenter;
import app.base.MvpView;

import com.bravemex.model.newspaper.Newspaper;

public interface NewspaperPresenter extends MvpPresenter {

    @Override
    MvpView getView();

    void setDataNewspaper(Newspaper newspaper);

    void getDataPreviousNewspaper();

    void getDataArticleEditorial();
}
