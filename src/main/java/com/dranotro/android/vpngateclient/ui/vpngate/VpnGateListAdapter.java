/*
 * Binds each server of the given list into a vpngate_list_item row, and sends row taps and delete
 * taps back to the screen through VpnGateListCallback. The adapter never edits the list itself;
 * after a delete request it calls onItemChanged and leaves any reload to the screen. The activity,
 * member GUID and device ID are used only for that request and for the client_id string it sends.
 */
package com.dranotro.android.vpngateclient.ui.vpngate;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dranotro.android.vpngateclient.R;

import java.util.List;
import java.util.UUID;

import okhttp3.OkHttpClient;

import org.openapitools.client.apis.VpnGateV2Api;
import org.openapitools.client.models.GetVpnGateListResponse;

/**
 * Shows VPN Gate servers. A click on an item goes to onItemCallback. In DELETE_FROM_FAVORITE mode
 * each item has a Delete button, which deletes the favorite off the UI thread and then calls
 * onItemChanged on it.
 */
public class VpnGateListAdapter extends RecyclerView.Adapter<VpnGateListAdapter.ViewHolder> {
    private final List<GetVpnGateListResponse> mVpnGateList;
    /**
     * Returned for every position, so all rows share one view type and one pool of recycled
     * holders.
     */
    private final int mViewType;
    private final VpnGateListCallback mCallback;
    private final Activity mActivity;
    private final UUID mMemberGuid;
    private final String mDeviceId;
    private final LIST_ACTION_MODE mListActionMode;

    /**
     * Looks each view up once per created row, so binding a recycled row only sets text,
     * visibility and listeners.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView hostName;
        public final TextView country;
        public final TextView ping;
        public final TextView speed;
        public final Button deleteButton;

        public ViewHolder(View view) {
            super(view);
            hostName = view.findViewById(R.id.hostName);
            country = view.findViewById(R.id.country);
            ping = view.findViewById(R.id.ping);
            speed = view.findViewById(R.id.speed);
            deleteButton = view.findViewById(R.id.deleteButton);
        }
    }

    public VpnGateListAdapter(List<GetVpnGateListResponse> vpnGateList, int viewType, VpnGateListCallback callback, Activity activity, UUID memberGuid, String deviceId, LIST_ACTION_MODE listActionMode) {
        this.mVpnGateList = vpnGateList;
        this.mViewType = viewType;
        this.mCallback = callback;
        this.mActivity = activity;
        this.mMemberGuid = memberGuid;
        this.mDeviceId = deviceId;
        this.mListActionMode = listActionMode;
    }

    @Override
    public int getItemViewType(int position) {
        return mViewType;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.vpngate_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GetVpnGateListResponse item = mVpnGateList.get(position);
        holder.hostName.setText(item.getHostName());
        holder.country.setText(item.getCountryLong());
        holder.ping.setText("Ping: " + item.getPing() + " ms");
        holder.speed.setText("Speed: " + item.getSpeed() + " bps");
        // Listeners are set on every bind, because a recycled holder would otherwise keep the
        // closure of the item it showed before.
        holder.itemView.setOnClickListener(v -> mCallback.onItemCallback(item));

        // Visibility is set both ways on every bind, so no recycled row keeps another mode's
        // state. Any mode but DELETE_FROM_FAVORITE, null included, hides the button.
        holder.deleteButton.setVisibility(
                mListActionMode == LIST_ACTION_MODE.DELETE_FROM_FAVORITE ? View.VISIBLE : View.GONE);
        holder.deleteButton.setOnClickListener(v -> deleteFavorite(item));
    }

    @Override
    public int getItemCount() {
        return mVpnGateList.size();
    }

    /**
     * The list reloads afterwards whether or not the delete went through, so it shows what the
     * gateway holds.
     */
    private void deleteFavorite(GetVpnGateListResponse item) {
        // One plain thread per tap, because the request blocks. Two taps on the same row send two
        // DELETE requests.
        new Thread(() -> {
            try {
                // ApiClient.request trims the trailing slash of the base path before appending the
                // favorite's path, so the id becomes the last path segment.
                VpnGateV2Api apiService = new VpnGateV2Api("https://gateway.example/", new OkHttpClient());
                apiService.deleteVpnFavorite(
                        mActivity.getString(R.string.client_id),
                        mMemberGuid,
                        mDeviceId,
                        item.getId());
            } catch (Exception e) {
                e.printStackTrace();
            }
            mActivity.runOnUiThread(mCallback::onItemChanged);
        }).start();
    }
}
