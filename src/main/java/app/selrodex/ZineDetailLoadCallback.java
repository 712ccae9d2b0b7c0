/*
 * Turns the outcomes of ZineDetailViewModel requests into Resource values posted with setValue to
 * the model's data holders. The type fixes both the target and the argument: types 0, 1, 3, 4 and
 * 6 receive a Throwable from a failed request, while types 2, 5 and the default receive a Resource
 * result. Every posted Resource is built fresh with an empty message and a final true flag, and
 * list targets receive an empty list rather than null on error. Each call returns Unit.
 */
package app.selrodex;

import com.bravemex.android.revamp.entity.Zine;
import com.bravemex.android.zine.ZineDetailViewModel;

import java.util.Collection;
import java.util.List;

import errors.ErrorInfo;
import app.util2.Resource;
import app.util2.ResourceStatus;

/**
 * Callbacks for {@link ZineDetailViewModel} loads; the type selects the target and whether
 * the argument is a result or an error.
 */
public final class ZineDetailLoadCallback implements kotlin.jvm.functions.Function1 {

    public final int type;
    public final ZineDetailViewModel model;

    public ZineDetailLoadCallback(ZineDetailViewModel model, int type) {
        this.model = model;
        this.type = type;
    }

    @Override
    public final Object invoke(Object arg) {
        // The type is fixed at construction, so one instance serves exactly one request outcome.
        switch (type) {
            // The argument must be a Throwable here; handing a Resource to an error type throws
            // ClassCastException.
            case 0: {
                // Zine detail request failed
                Throwable t = (Throwable) arg;
                model.getZineDetailData().setValue(new Resource(
                        ResourceStatus.ERROR, null, new ErrorInfo(t), "", true));
                return kotlin.Unit.INSTANCE;
            }

            case 1: {
                // Previous editions request failed
                Throwable t = (Throwable) arg;
                model.getPrevEditionsData().setValue(new Resource(
                        ResourceStatus.ERROR, kotlin.collections.CollectionsKt.emptyList(), new ErrorInfo(t), "", true));
                return kotlin.Unit.INSTANCE;
            }

            case 2: {
                // Remove subscription result
                Resource resource = (Resource) arg;
                // Only SUCCESS counts; any other status posts ERROR with FALSE data, keeping the
                // source's error or, when it has none, a fixed message.
                if (resource.getStatus() == ResourceStatus.SUCCESS) {
                    model.getRemoveSubscriptionData().setValue(new Resource(
                            ResourceStatus.SUCCESS, Boolean.TRUE, null, "", true));
                } else {
                    ErrorInfo error = resource.getException() != null
                        ? resource.getException()
                        : new ErrorInfo("Failed to remove subscription", null);
                    model.getRemoveSubscriptionData().setValue(new Resource(
                            ResourceStatus.ERROR, Boolean.FALSE, error, "", true));
                }
                return kotlin.Unit.INSTANCE;
            }

            case 3: {
                // Remove subscription request failed
                Throwable t = (Throwable) arg;
                model.getRemoveSubscriptionData().setValue(new Resource(
                        ResourceStatus.ERROR, Boolean.FALSE, new ErrorInfo(t), "", true));
                return kotlin.Unit.INSTANCE;
            }

            case 4: {
                // Similar zines request failed
                Throwable t = (Throwable) arg;
                // Like type 1, the similar zines target gets an empty list alongside the error.
                model.getSimilarZinesData().setValue(new Resource(
                        ResourceStatus.ERROR, kotlin.collections.CollectionsKt.emptyList(), new ErrorInfo(t), "", true));
                return kotlin.Unit.INSTANCE;
            }

            case 5: {
                // Add free subscription result
                Resource resource = (Resource) arg;
                if (resource.getStatus() == ResourceStatus.SUCCESS) {
                    // Same shape as the removal result, but posted to the free subscription data.
                    model.getFreeSubscriptionData().setValue(new Resource(
                            ResourceStatus.SUCCESS, Boolean.TRUE, null, "", true));
                } else {
                    ErrorInfo error = resource.getException() != null
                        ? resource.getException()
                        : new ErrorInfo("Failed to add free subscription", null);
                    model.getFreeSubscriptionData().setValue(new Resource(
                            ResourceStatus.ERROR, Boolean.FALSE, error, "", true));
                }
                return kotlin.Unit.INSTANCE;
            }

            case 6: {
                // Add free subscription request failed
                Throwable t = (Throwable) arg;
                // A thrown failure posts FALSE data, matching the non-success branch of type 5.
                model.getFreeSubscriptionData().setValue(new Resource(
                        ResourceStatus.ERROR, Boolean.FALSE, new ErrorInfo(t), "", true));
                return kotlin.Unit.INSTANCE;
            }

            default: {
                // Zine detail result; the first zine of the list is used
                Resource resource = (Resource) arg;
                Collection data;
                // Success needs a non-null, non-empty collection; e.g. SUCCESS with an empty list
                // falls to the error branch with the fixed message unless the source carried an
                // exception.
                if (resource.getStatus() == ResourceStatus.SUCCESS
                        && (data = (Collection) resource.getData()) != null && !data.isEmpty()) {
                    // The data must also be a List; only element 0 is posted, so a result of three
                    // zines posts the first one.
                    Zine zine = (Zine) ((List) resource.getData()).get(0);
                    model.getZineDetailData().setValue(new Resource(
                            ResourceStatus.SUCCESS, zine, null, "", true));
                } else {
                    ErrorInfo error = resource.getException() != null
                        ? resource.getException()
                        : new ErrorInfo("Failed to load zine detail", null);
                    model.getZineDetailData().setValue(new Resource(
                            ResourceStatus.ERROR, null, error, "", true));
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
