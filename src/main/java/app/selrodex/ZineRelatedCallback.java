/*
 * Posts a related-zine list result into ZineDetailViewModel, leaving out every zine whose id
 * equals zineId. Type 0 writes the similar zines data and any other type the previous editions
 * data; both branches work the same way apart from the target and the fallback message. A success
 * with data posts the filtered list, while any other status or null data posts ERROR with an empty
 * list.
 */
package app.selrodex;

import com.bravemex.android.revamp.entity.Zine;
import com.bravemex.android.zine.ZineDetailViewModel;

import java.util.ArrayList;

import errors.ErrorInfo;
import app.util2.Resource;
import app.util2.ResourceStatus;

/**
 * Callback for zine lists in {@link ZineDetailViewModel}; drops the zine with the given id.
 *
 * <p>Type 0 fills the similar zines, any other value the previous editions.
 */
public final class ZineRelatedCallback implements kotlin.jvm.functions.Function1 {

    public final int type;
    public final ZineDetailViewModel model;
    public final long zineId;

    public ZineRelatedCallback(ZineDetailViewModel model, long zineId, int type) {
        this.model = model;
        this.zineId = zineId;
        this.type = type;
    }

    @Override
    public final Object invoke(Object arg) {
        Resource resource = (Resource) arg;
        switch (type) {
            case 0:
                // Null data counts as failure even when the status is SUCCESS.
                if (resource.getStatus() == ResourceStatus.SUCCESS && resource.getData() != null) {
                    ArrayList<Zine> filtered = new ArrayList<>();
                    for (Object item : (Iterable) resource.getData()) {
                        // Every match is removed, not just the first; e.g. ids 5, 7, 5 with zineId
                        // 5 leave only 7, and an empty input posts an empty SUCCESS list.
                        if (((Zine) item).getId() != zineId) {
                            filtered.add((Zine) item);
                        }
                    }
                    model.getSimilarZinesData().setValue(new Resource(
                            ResourceStatus.SUCCESS, filtered, null, "", true));
                } else {
                    // The source exception is kept when present; otherwise a fixed message
                    // describes the failure.
                    ErrorInfo error = resource.getException() != null
                        ? resource.getException()
                        : new ErrorInfo("Failed to fetch similar zines", null);
                    model.getSimilarZinesData().setValue(new Resource(
                            ResourceStatus.ERROR, kotlin.collections.CollectionsKt.emptyList(), error, "", true));
                }
                break;
            default:
                // Same filtering as type 0, written to the previous editions data.
                if (resource.getStatus() == ResourceStatus.SUCCESS && resource.getData() != null) {
                    ArrayList<Zine> filtered = new ArrayList<>();
                    for (Object item : (Iterable) resource.getData()) {
                        if (((Zine) item).getId() != zineId) {
                            filtered.add((Zine) item);
                        }
                    }
                    model.getPrevEditionsData().setValue(new Resource(
                            ResourceStatus.SUCCESS, filtered, null, "", true));
                } else {
                    ErrorInfo error = resource.getException() != null
                        ? resource.getException()
                        : new ErrorInfo("Failed to fetch previous editions", null);
                    model.getPrevEditionsData().setValue(new Resource(
                            ResourceStatus.ERROR, kotlin.collections.CollectionsKt.emptyList(), error, "", true));
                }
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
