// Stand-in for the Zendesk Support SDK's zendesk.support.ProviderStore (not served on Maven
// Central): hands out the request provider.
package zendesk.support;

public final class ProviderStore {
    private final RequestProvider requests = new RequestProvider();

    public RequestProvider requestProvider() {
        return requests;
    }
}
