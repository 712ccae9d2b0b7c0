// Placeholder until ACC brings account/AccountFlow (missing in the first commit; its verify-e-mail flows)
package account;

public enum AccountFlow {
    UPDATE;

    public int getFlag() {
        return 0;
    }
}
