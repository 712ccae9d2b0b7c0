/*
 * Base for launchers that start a contract-based request with an input.
 */
package activity.result;

import app.contract.ResultContract;

public abstract class ActivityResultLauncher {

    public abstract ResultContract getContract();

    public abstract void launch2(Object input);
}
