// Placeholder until HUB brings androidx/window/layout/B_2.kt
package androidx.window.layout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class B_2 implements SwipeRefreshLayout.OnRefreshListener {
    public B_2(Object target, int kind) {
    }

    @Override
    public void onRefresh() {
    }

    public static void createTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
    }

    public static androidx.room.RoomOpenHelper.ValidationResult validateSchema(androidx.sqlite.db.SupportSQLiteDatabase db) {
        return new androidx.room.RoomOpenHelper.ValidationResult(true, null);
    }
}
