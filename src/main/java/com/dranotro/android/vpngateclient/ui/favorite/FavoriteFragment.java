/*
 * Lists the member's favorite VPN Gate servers in a RecyclerView, and only once the billing model
 * emits a member GUID. onCreateView subscribes to that GUID. The first GUID, or a changed one,
 * reads ANDROID_ID, binds swipe-to-refresh and starts a GetVpnFavoriteListTask on a fresh
 * HandlerThread. The task calls back into this fragment, which builds a list adapter in
 * DELETE_FROM_FAVORITE mode or shows an error text. Tapping an item publishes it to the shared
 * VpnGateViewModel and opens VpnGateConnActivity once ads are initialized. onDestroyView disposes
 * the subscriptions and clears prevMemberGuid.
 */
package com.dranotro.android.vpngateclient.ui.favorite;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dranotro.android.vpngateclient.MainApp;
import com.dranotro.android.vpngateclient.R;
import com.dranotro.android.vpngateclient.databinding.FragmentFavoriteBinding;
import com.dranotro.android.vpngateclient.model.TaskThread;
import com.dranotro.android.vpngateclient.service.task.GetVpnFavoriteListTask;
import com.dranotro.android.vpngateclient.service.task.IOnTaskCompleted;
import com.dranotro.android.vpngateclient.ui.VpnGateConnActivity;
import com.dranotro.android.vpngateclient.ui.vpngate.LIST_ACTION_MODE;
import com.dranotro.android.vpngateclient.ui.vpngate.VpnGateListAdapter;
import com.dranotro.android.vpngateclient.ui.vpngate.VpnGateListCallback;
import com.dranotro.android.vpngateclient.viewmodel.AdsViewModel;
import com.dranotro.android.vpngateclient.viewmodel.BillingModel;
import com.dranotro.android.vpngateclient.viewmodel.VpnGateViewModel;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;
import java.util.Stack;
import java.util.UUID;

import java9.util.Optional;

import org.openapitools.client.models.GetVpnGateListResponse;

public class FavoriteFragment extends Fragment
        implements IOnTaskCompleted<List<GetVpnGateListResponse>>, VpnGateListCallback,
        SwipeRefreshLayout.OnRefreshListener {

    private FragmentFavoriteBinding binding;
    private AdsViewModel mAdsViewModel;
    private BillingModel mBillingModel;
    private MainApp mMainApp;
    private VpnGateViewModel mVpnGateViewModel;
    /**
     * Passed unchanged to each adapter; nothing here changes it.
     */
    private int viewType = 0;
    private UUID mMemberGuid;
    /**
     * GUID of the last load. It is null before the first load and after the view is destroyed.
     */
    private UUID prevMemberGuid;
    private TextView errorText;
    private String mDeviceId;
    private SwipeRefreshLayout swipeRefreshLayout = null;

    private RecyclerView recyclerView = null;
    private TaskThread getVpnFavoriteListTask;
    private List<GetVpnGateListResponse> mVpnFavoriteList;
    private GetVpnGateListResponse mItem;
    /**
     * Subscriptions made for the current view. They are popped and disposed in onDestroyView.
     */
    private final Stack<Disposable> mSubs = new Stack<>();

    public FavoriteFragment() {

    }

    @SuppressLint("HardwareIds")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The shared models come from the Application object, so they outlive this fragment. The
        // cast fails unless the application is MainApp.
        mMainApp = (MainApp) requireActivity().getApplication();
        mAdsViewModel = mMainApp.adsViewModel;
        mVpnGateViewModel = mMainApp.vpnGateViewModel;
        mBillingModel = mMainApp.billingModel;
    }

    @SuppressLint("HardwareIds")
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragmentFavoriteBinding.inflate(inflater, container, false);

        View root = binding.getRoot();

        recyclerView = binding.recyclerView;

        errorText = binding.errorText;
        errorText.setVisibility(View.GONE);

        // The emission may arrive off the main thread, so the work is posted to the UI thread. The
        // null activity check drops emissions that arrive after detach.
        mSubs.push(mBillingModel.memberGuid.subscribe(memberGuidOptional -> {
            Activity activity = getActivity();
            if (activity == null)
                return;

            activity.runOnUiThread(()-> {
                if (memberGuidOptional.isEmpty()) {
                    // An empty Optional means no member. The message is shown, and neither
                    // swipe-to-refresh nor a load is set up.
                    errorText.setText("Only subscriber and one-time pass has access to this screen.\nPlease see subscription screen.");
                    errorText.setVisibility(View.VISIBLE);
                    return;
                }

                // Reload only when the member changed
                mMemberGuid = memberGuidOptional.get();
                // prevMemberGuid is null until the view's first load, so the first GUID always
                // loads. Repeated emissions of the same GUID do not fetch again.
                if (mMemberGuid.equals(prevMemberGuid))
                    return;

                // Read on each member change and passed to both the task and the adapter.
                mDeviceId = Settings.Secure.getString(
                        requireContext().getContentResolver(),
                        Settings.Secure.ANDROID_ID);
                // Bound before the load because both callback paths call
                // swipeRefreshLayout.setRefreshing.
                bindSwipeRefreshLayout();
                initGetFavoriteList();
                prevMemberGuid = mMemberGuid;
            });
        }));

        return root;
    }

    /**
     * Removes every non-null child fragment in one transaction. commitAllowingStateLoss lets this
     * run even after state has been saved.
     */
    private void removeAllChildFragments() {
        List<Fragment> childFragmentList = getChildFragmentManager().getFragments();
        if (childFragmentList.isEmpty())
            return;

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        for (Fragment fragment : childFragmentList) {
            if (fragment == null)
                continue;

            transaction.remove(fragment);
        }
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onDestroyView() {
        removeAllChildFragments();

        while(!mSubs.empty())
            mSubs.pop().dispose();
        // A view made again, as on a return from the back stack, loads the list again.
        prevMemberGuid = null;

        super.onDestroyView();
    }

    /**
     * The spinner starts at once, and bindRecyclerView turns it off on success or error.
     */
    public void bindSwipeRefreshLayout() {
        swipeRefreshLayout = binding.swipeRefreshLayout;
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setRefreshing(true);
    }

    public void initGetFavoriteList() {
        executeFavoriteList();
    }

    /**
     * Each load gets a new HandlerThread, which ends once its load has run.
     */
    private void executeFavoriteList() {
        // Replaced on each load, so only the latest thread, looper and task are kept.
        getVpnFavoriteListTask = new TaskThread();
        getVpnFavoriteListTask.handlerThread = new HandlerThread("GetVpnFavoriteListTask");

        getVpnFavoriteListTask.handlerThread.start();
        getVpnFavoriteListTask.looper = getVpnFavoriteListTask.handlerThread.getLooper();
        getVpnFavoriteListTask.runnable = new GetVpnFavoriteListTask(
                requireActivity(),
                "https://gateway.example/",
                mMemberGuid,
                mDeviceId,
                this);
        Handler taskHandler = new Handler(getVpnFavoriteListTask.looper);
        taskHandler.post(getVpnFavoriteListTask.runnable);
        // quitSafely still delivers messages already due, so the task posted with no delay runs
        // before the looper ends.
        getVpnFavoriteListTask.handlerThread.quitSafely();
    }

    @Override
    public void onTaskSuccess(List<GetVpnGateListResponse> result) {
        // Kept in a field because bindRecyclerView reads it rather than taking a parameter.
        mVpnFavoriteList = result;
        bindRecyclerView(false);
    }

    private void bindRecyclerView(boolean isError)
    {
        errorText.setVisibility(View.GONE);

        // Both success and error end here. The callback that fired tells which, since a newer
        // load may already be running when an older one reports.
        if (isError) {
            errorText.setText("Error while retrieving VPN favorite list. Swipe down to try again.");
            errorText.setVisibility(View.VISIBLE);
            swipeRefreshLayout.setRefreshing(false);
            return;
        }

        Context context = getContext();
        // After detach there is no context, so the list is not bound and the spinner is left as it
        // is.
        if (context == null)
            return;

        DividerItemDecoration itemDecoration = new DividerItemDecoration(
                recyclerView.getContext(), DividerItemDecoration.VERTICAL);
        // Added only once; otherwise each successful load would stack another divider.
        if (recyclerView.getItemDecorationCount() == 0)
            recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setVisibility(View.VISIBLE);
        // A new layout manager and adapter on each success replace the whole list.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) );
        VpnGateListAdapter adapter = new VpnGateListAdapter(
                mVpnFavoriteList,
                this.viewType,
                this,
                requireActivity(),
                mMemberGuid,
                mDeviceId,
                LIST_ACTION_MODE.DELETE_FROM_FAVORITE);

        recyclerView.setAdapter(adapter);

        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onTaskError(Exception e) {
        // The exception is not shown; a fixed message asks the user to swipe again.
        bindRecyclerView(true);
    }

    @Override
    public void onComplete() {
        // do nothing
    }

    /**
     * Also reached through onItemChanged after the adapter edits a favorite. It starts another
     * load on a new thread without cancelling an earlier one.
     */
    @Override
    public void onRefresh() {
        swipeRefreshLayout.setRefreshing(true);
        executeFavoriteList();
    }

    @Override
    public void onItemCallback(GetVpnGateListResponse item) {
        mItem = item;
        startVpn();
    }

    @Override
    public void onItemChanged(){
        onRefresh();
    }

    /**
     * Creates three channels of low, minimum and high importance for VPN notifications. Creating a
     * channel whose id already exists does not duplicate it, so repeated calls are harmless.
     */
    private void createNotificationChannels() {

        NotificationManager mNotificationManager =
                (NotificationManager) requireContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // Create channel to show notifications.
        String channelId = "openvpn_bg";
        String channelName = getString(R.string.channel_name_background);
        NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName,
                NotificationManager.IMPORTANCE_MIN);

        notificationChannel.enableLights(false);
        notificationChannel.setLightColor(Color.DKGRAY);
        mNotificationManager.createNotificationChannel(notificationChannel);

        channelId = "openvpn_newstat";
        channelName = getString(R.string.channel_name_status);
        notificationChannel = new NotificationChannel(channelId, channelName,
                NotificationManager.IMPORTANCE_LOW);
        notificationChannel.enableLights(true);
        notificationChannel.setLightColor(Color.BLUE);
        mNotificationManager.createNotificationChannel(notificationChannel);

        channelId = "openvpn_userreq";
        channelName = getString(R.string.channel_name_userreq);
        notificationChannel = new NotificationChannel(channelId, channelName,
                NotificationManager.IMPORTANCE_HIGH);
        notificationChannel.enableVibration(true);
        notificationChannel.setLightColor(Color.CYAN);
        mNotificationManager.createNotificationChannel(notificationChannel);
    }

    public void startVpn() {
        // Channels are made only for protocol values 1 or 3, and only on API 26+, where
        // NotificationChannel exists.
        if (mItem.getProtocol() == 1 || mItem.getProtocol() == 3) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O)
                createNotificationChannels();
        }

        Log.d("FavoriteFragment", "selectedVpnGateItem startVpn");

        // ofNullable publishes an empty Optional rather than throwing if no item is set.
        mVpnGateViewModel.selectedVpnGateItem.onNext(Optional.ofNullable(mItem));

        // The connection screen opens only after the isAdsInitialized future completes.
        mAdsViewModel.isAdsInitialized.thenRun(()->{
            startActivity(new Intent(requireActivity(), VpnGateConnActivity.class));
        });
    }

}
