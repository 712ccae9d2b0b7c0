// Stand-in for the Zendesk Support SDK's zendesk.support.Request (not served on Maven Central): a
// filed support request.
package zendesk.support;

public final class Request {
    private final String id;
    private final String subject;
    private final String description;

    Request(String id, String subject, String description) {
        this.id = id;
        this.subject = subject;
        this.description = description;
    }

    public String getId() {
        return id;
    }

    public String getSubject() {
        return subject;
    }

    public String getDescription() {
        return description;
    }
}
