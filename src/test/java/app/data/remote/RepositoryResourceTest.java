/*
 * Signs a member in, takes the voucher repository from coreComponent, and checks two codes in one
 * test. It reads the first value each check emits.
 */
package app.data.remote;

import static org.junit.Assert.assertEquals;

import app.util2.Resource;
import app.util2.ResourceStatus;
import com.bravemex.android.MyApplication;
import com.bravemex.android.StandInTest;
import com.bravemex.android.library.DownloadEditionTest;
import io.reactivex.observers.TestObserver;
import java.util.ArrayList;
import org.junit.Test;

/** A repository turns the server's reply into the Resource status its callers switch on. */
public class RepositoryResourceTest extends StandInTest {
    @Test
    public void aRefusedCodeIsAnErrorAndAKnownOneASuccess() throws Exception {
        DownloadEditionTest.signInAndBind(store, new ArrayList<>());
        VoucherRepository vouchers = MyApplication.coreComponent.voucherRepository();

        TestObserver<Resource<?>> unknown = vouchers.checkVoucherCode("TIDAKADA").test();
        TestObserver<Resource<?>> known = vouchers.checkVoucherCode("PAGI2024").test();
        // The replies arrive asynchronously, so the test waits until each observer holds exactly
        // one value before reading it.
        waitFor(() -> unknown.valueCount() == 1 && known.valueCount() == 1);

        assertEquals(ResourceStatus.ERROR, unknown.values().get(0).getStatus());
        assertEquals(ResourceStatus.SUCCESS, known.values().get(0).getStatus());
    }
}
