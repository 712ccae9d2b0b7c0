// Stand-in for the Zendesk SDK's com.zendesk.service.ErrorResponse (not served on Maven Central):
// why a support call failed.
package com.zendesk.service;

public interface ErrorResponse {
    String getReason();
}
