// Stand-in for the Zendesk SDK's com.zendesk.service.ZendeskCallback (not served on Maven Central):
// the outcome of a support call, a result or an ErrorResponse.
package com.zendesk.service;

public abstract class ZendeskCallback<T> {
    public abstract void onSuccess(T result);

    public abstract void onError(ErrorResponse error);
}
