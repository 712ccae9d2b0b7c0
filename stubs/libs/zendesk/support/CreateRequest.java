// Stand-in for the Zendesk Support SDK's zendesk.support.CreateRequest (not served on Maven
// Central): the subject and description of a new support request.
package zendesk.support;

public final class CreateRequest {
    private String subject;
    private String description;

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getSubject() {
        return subject;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
