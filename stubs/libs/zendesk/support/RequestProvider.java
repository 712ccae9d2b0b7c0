// Stand-in for the Zendesk Support SDK's zendesk.support.RequestProvider (not served on Maven
// Central): files a request under the identity held by zendesk.core.Zendesk and keeps it in memory.
// As the support desk does, it refuses a request without an identity or without a description.
package zendesk.support;

import com.zendesk.service.ZendeskCallback;

import java.util.ArrayList;
import java.util.List;

import zendesk.core.Zendesk;

public final class RequestProvider {
    private final List<Request> filed = new ArrayList<>();

    public void createRequest(CreateRequest request, ZendeskCallback<Request> callback) {
        if (Zendesk.INSTANCE.getIdentity() == null) {
            callback.onError(() -> "No identity set");
            return;
        }
        String description = request.getDescription();
        if (description == null || description.trim().isEmpty()) {
            callback.onError(() -> "Description: cannot be blank");
            return;
        }
        Request created;
        synchronized (filed) {
            created = new Request(String.valueOf(filed.size() + 1), request.getSubject(), description.trim());
            filed.add(created);
        }
        callback.onSuccess(created);
    }
}
