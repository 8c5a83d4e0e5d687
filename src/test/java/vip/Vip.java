package vip;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.melvovan.picwish.module.vip.ui.NewVipActivity;

import org.robolectric.Robolectric;

import app.payment3.ProductManager;
import start.StandIn;

/** What the VIP tests share: waiting on the app's background work, the VIP page, a signed-in user. */
final class Vip {
    private Vip() {
    }

    /** The VIP page as the route opens it, once the server's goods it asks for have arrived (a refresh after would cancel a tap on them). */
    static NewVipActivity open() {
        Object before = ProductManager.INSTANCE.getProductLiveData().getValue();
        NewVipActivity page = Robolectric.buildActivity(NewVipActivity.class).setup().get();
        StandIn.waitFor(() -> ProductManager.INSTANCE.getProductLiveData().getValue() != before);
        return page;
    }

    /** The last dialog of [type] the activity shows, or null. */
    static <T extends Fragment> T dialog(FragmentActivity activity, Class<T> type) {
        T found = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) found = type.cast(f);
        return found;
    }

    /** Signs a new account up on the stand-in server and hands it to the app as the signed-in user; returns its token. */
    static String signIn() throws Exception {
        return StandIn.signIn("vip" + System.nanoTime() + "@example.com").getApiToken();
    }
}
