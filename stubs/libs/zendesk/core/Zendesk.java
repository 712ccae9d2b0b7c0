// Stand-in for the Zendesk Support SDK's zendesk.core.Zendesk (not served on Maven Central): holds
// the identity that support requests are sent under, in memory.
package zendesk.core;

public enum Zendesk {
    INSTANCE;

    private Identity identity;

    public void setIdentity(Identity identity) {
        this.identity = identity;
    }

    public Identity getIdentity() {
        return identity;
    }
}
