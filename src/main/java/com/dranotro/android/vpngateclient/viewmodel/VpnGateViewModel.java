/*
 * A BehaviorSubject that starts empty: getValue() gives the last Optional pushed with onNext, or
 * an empty one before any pick.
 */
package com.dranotro.android.vpngateclient.viewmodel;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java9.util.Optional;

import org.openapitools.client.models.GetVpnGateListResponse;

/**
 * The server picked for the connection screen.
 */
public class VpnGateViewModel {
    public final BehaviorSubject<Optional<GetVpnGateListResponse>> selectedVpnGateItem =
            BehaviorSubject.createDefault(Optional.empty());
}
