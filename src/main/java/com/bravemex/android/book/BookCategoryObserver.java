/*
 * Turns the single result of a category request into the category list shown on the publisher book
 * screen. onSubscribe hands the subscription to the activity's disposables. onSuccess then builds
 * the list in order and pushes it to the activity's category adapter, with the activity's current
 * category id as the selection. The list starts with header entries (a parent category, the
 * publisher name, or an "all" entry for the publisher) and the fetched categories follow. The list
 * passed in is appended to rather than cleared, and the passed category object is edited in place.
 * onError does nothing, so a failed request leaves the screen as it was.
 */
package com.bravemex.android.book;

import app.util2.ResourceStatus;
import app.util2.Resource;

import app.book.ui.CategoryAdapter;

import com.bravemex.android.R;
import com.bravemex.android.revamp.model.CategoryDataResponse;
import com.bravemex.model.Category;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public final class BookCategoryObserver implements SingleObserver {
    public final BookPublisherActivity activity;
    public final Category category;
    public final List<Category> categories;
    public final Boolean showCount;

    public BookCategoryObserver(BookPublisherActivity bookPublisherActivity, Category category, ArrayList arrayList, Boolean showCount) {
        this.activity = bookPublisherActivity;
        this.category = category;
        this.categories = arrayList;
        this.showCount = showCount;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        activity.getDisposables().add(disposable);
    }

    @Override
    public final void onSuccess(Object obj) {
        Category category;
        Resource<CategoryDataResponse> value = (Resource) obj;
        // Stops without touching the activity unless the status is SUCCESS and at least one
        // category came back, so an empty category list leaves both the root category and the
        // adapter unchanged.
        if (!((value.getStatus()==ResourceStatus.SUCCESS) && (value.getData().getCategoryList().size() != 0))) {
            return;
        }
        // A non-empty parent list marks the current category as root; an empty one clears the
        // root.
        if (value.getData().getBookParent().size() > 0) {
            activity.setRootCategory(this.category);
        } else {
            activity.setRootCategory(null);
        }
        // A null category or id 0 counts as top level and gets a single "all <publisher>" entry
        // instead of the header pair below.
        if ((this.category != null) && (this.category.id != 0)) {
            if (value.getData().getBookParent().size() > 0) {
                // Only the first parent is used: it becomes a header entry, and the current
                // category is renamed to the all label plus the parent title and added after it as
                // the all-link.
                Category parentCategory = com.bravemex.android.revamp.entity.Category.Companion.move(value.getData().getBookParent().get(0));
                this.categories.add(new Category((parentCategory != null) ? parentCategory.id : 0L, parentCategory.title, true, false));
                this.category.title = activity.getString(R.string.all) + " " + parentCategory.title;
                this.category.backEnable = false;
                this.category.isAllLink = true;
                this.categories.add(this.category);
            } else {
                this.categories.add(new Category(0L, this.activity.getPublisher() != null ? this.activity.getPublisher().name : "", true, false));
                // The contains check stops the all label from being prefixed twice when the same
                // category object comes through again. For example, "Fiction" gains the prefix
                // once and keeps it on later calls.
                this.category.title = this.category.title.contains(activity.getString(R.string.all)) ? this.category.title : (activity.getString(R.string.all) + " " + this.category.title);
                this.category.backEnable = false;
                this.category.isAllLink = true;
                this.categories.add(this.category);
            }
        } else {
            category = new Category(0L, this.activity.getString(R.string.all) + " " + (this.activity.getPublisher() != null ? this.activity.getPublisher().name : ""), false, false);
            this.categories.add(category);
        }

        // Fetched categories always follow the header entries, converted to the model Category
        // type.
        this.categories.addAll(com.bravemex.android.revamp.entity.Category.Companion.moves(value.getData().getCategoryList()));
        if (showCount) {
            this.activity.categoryCount.setText(value.getData().getBookCounts());
        }

        // Replaces the adapter's list and selected id directly, then forces a full rebind.
        CategoryAdapter categoryAdapter = this.activity.categoryAdapter;
        List<Category> categories = this.categories;
        long j = this.activity.getCategoryId();
        categoryAdapter.categories = categories;
        categoryAdapter.selectedId = j;
        categoryAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onError(Throwable th) {
    }
}
