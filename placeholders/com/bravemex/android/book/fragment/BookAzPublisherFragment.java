// Placeholder until BOOK brings com/bravemex/android/book/fragment/BookAzPublisherFragment.java
package com.bravemex.android.book.fragment;

public class BookAzPublisherFragment extends androidx.fragment.app.Fragment {
}
