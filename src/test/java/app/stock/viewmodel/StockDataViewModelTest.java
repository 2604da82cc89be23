/*
 * Robolectric tests that drive StockDataViewModel from a real FragmentActivity and read each
 * result through LiveData, as a screen would. Each test makes one call, waits for its first
 * non-loading Resource, then checks its status, data and message. The timeout test points the
 * server address at a silent local socket and, through a shadow, forces every OkHttp read timeout
 * to 1 s, restoring the address afterwards.
 */
package app.stock.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.Context;
import android.net.ConnectivityManager;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.dalrotra.emi.R;
import com.dalrotra.sipcalc.AppTestBase;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import api.RequestInterceptor;
import app.common.Resource;
import app.common.ResourceStatus;
import app.model2.BalanceSheetResponse;
import app.model2.CompanyProfile;
import app.model2.WatchlistStock;
import okhttp3.OkHttpClient;

/** The stock view model's requests as the screens make them, answered by the replacement server. */
public class StockDataViewModelTest extends AppTestBase {
    private FragmentActivity activity;
    private StockDataViewModel viewModel;

    @Before
    public void openScreen() {
        // setup() takes the activity to resumed, and LiveData delivers only to an owner that is at
        // least started, so the observers in result() receive values.
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Scoped to this activity, so each test gets its own view model.
        viewModel = new ViewModelProvider(activity).get(StockDataViewModel.class);
    }

    /** Observes the LiveData as a screen does and returns the first answer that is not Loading. */
    private <T> Resource<T> result(LiveData<Resource<T>> liveData) {
        List<Resource<T>> results = new ArrayList<>();
        // Loading states are dropped; any later values are still collected, but only the first is
        // returned.
        liveData.observe(activity, resource -> {
            if (resource.getStatus() != ResourceStatus.LOADING) {
                results.add(resource);
            }
        });
        waitFor("the answer", () -> !results.isEmpty());
        return results.get(0);
    }

    @Test
    public void statementSetIsTheOneOfTheTypeAsked() {
        Resource<BalanceSheetResponse> sheet = result(viewModel.getBalanceSheetStatementSetApi(activity, "5002", "Standalone", "en"));

        assertEquals(ResourceStatus.SUCCESS, sheet.getStatus());
        assertEquals("Mar 2024", sheet.getData().getDisplayData().get(0).getDateTime());
        // The same security with the other statement type must fail, which shows that
        // statementType reaches the request instead of being ignored.
        assertEquals(ResourceStatus.ERROR,
                result(viewModel.getBalanceSheetStatementSetApi(activity, "5002", "Consolidated", "en")).getStatus());
    }

    @Test
    public void serverErrorGivesAnErrorThatIsNotTheTimeout() {
        Resource<CompanyProfile> profile = result(viewModel.getCompanyEquityInfoApi(activity, "404", "en"));

        assertEquals(ResourceStatus.ERROR, profile.getStatus());
        assertNull(profile.getData());
        // A server failure must not be reported with the timeout message, which keeps the two
        // error paths apart.
        assertNotEquals(activity.getString(R.string.timeOutException), profile.getMessage());
    }

    @Test
    public void offlineGivesNetworkErrorWithoutARequest() {
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // Both the network info and the network capabilities are cleared, so the device looks
        // offline to either style of connectivity check.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), null);

        Resource<List<WatchlistStock>> found = result(viewModel.getSearchDataApi(activity, "steel", "1", "10", "en"));

        assertEquals(ResourceStatus.NETWORK_ERROR, found.getStatus());
        assertEquals(activity.getString(R.string.check_connection), found.getMessage());
    }

    /**
     * A server that takes the request and never answers, with the app's read timeout cut to 1 s.
     * With OkHttp instrumented, the app's own Application ends the test JVM as it starts; the view
     * models don't need it.
     */
    @Test
    @Config(application = android.app.Application.class, instrumentedPackages = "okhttp3",
            shadows = StockDataViewModelTest.ShortReadTimeout.class)
    public void timeoutGivesTheTimeoutMessage() throws Exception {
        String server = System.getProperty(RequestInterceptor.SERVER_SETTING);
        // Port 0 lets the system pick a free port. With a backlog of 10, the kernel completes the
        // connection even though accept is never called, so the connect succeeds and only the read
        // waits.
        try (ServerSocket silent = new ServerSocket(0, 10, InetAddress.getLoopbackAddress())) {
            System.setProperty(RequestInterceptor.SERVER_SETTING, "http://localhost:" + silent.getLocalPort());

            Resource<List<WatchlistStock>> found = result(viewModel.getSearchDataApi(activity, "steel", "1", "10", "en"));

            assertEquals(ResourceStatus.ERROR, found.getStatus());
            assertEquals(activity.getString(R.string.timeOutException), found.getMessage());
        } finally {
            // Restores the saved address so later tests reach the usual server again.
            System.setProperty(RequestInterceptor.SERVER_SETTING, server);
        }
    }

    @Implements(OkHttpClient.Builder.class)
    public static class ShortReadTimeout {
        @RealObject
        private OkHttpClient.Builder builder;

        @Implementation
        protected OkHttpClient.Builder readTimeout(long timeout, TimeUnit unit) {
            // The @Direct reflector calls the real readTimeout rather than this shadow, which
            // would otherwise call itself without end. Whatever value the app asks for, 1 s is set
            // and the builder is returned for chaining.
            return reflector(BuilderReflector.class, builder).readTimeout(1, TimeUnit.SECONDS);
        }
    }

    @ForType(OkHttpClient.Builder.class)
    interface BuilderReflector {
        @Direct
        OkHttpClient.Builder readTimeout(long timeout, TimeUnit unit);
    }
}
