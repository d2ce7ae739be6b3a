/*
 * Under Robolectric, inflates each listed view binding and requires every public field to hold a
 * view, then checks that bind names a missing view. For each class it takes the last field whose
 * view is not a ViewGroup, detaches that view, and calls bind on the root again. bind must then
 * throw a NullPointerException whose message ends in :id/ plus the field name, which holds only
 * while field names match view ids.
 */
package com.dranotro.android.vpngateclient;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dranotro.android.vpngateclient.databinding.FragmentFavoriteBinding;
import com.dranotro.android.vpngateclient.databinding.FragmentPrivacyPolicyBinding;
import com.dranotro.android.vpngateclient.databinding.FragmentSubscriptionBinding;
import com.dranotro.android.vpngateclient.databinding.FragmentVpnGateConnBinding;
import com.dranotro.android.vpngateclient.databinding.VpnpremiumListItemBinding;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import androidx.viewbinding.ViewBinding;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    /**
     * Each class needs a static inflate(LayoutInflater) and a static bind(View), both called by
     * reflection with a null target.
     */
    private static final Class<?>[] BINDINGS = {
            FragmentFavoriteBinding.class, FragmentPrivacyPolicyBinding.class,
            FragmentSubscriptionBinding.class, FragmentVpnGateConnBinding.class,
            VpnpremiumListItemBinding.class};

    @Test
    public void eachLayoutHasEveryViewOfItsBindingAndBindNamesAMissingOne() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        for (Class<?> bindingClass : BINDINGS) {
            ViewBinding binding = (ViewBinding) bindingClass.getMethod("inflate", LayoutInflater.class)
                    .invoke(null, inflater);
            Field leaf = null;
            for (Field field : bindingClass.getFields()) {
                assertNotNull(field.getName(), field.get(binding));
                // A leaf is chosen because detaching a ViewGroup would also remove its children,
                // and bind could then fail on some other field first.
                if (!(field.get(binding) instanceof ViewGroup)) leaf = field;
            }

            View view = (View) leaf.get(binding);
            ((ViewGroup) view.getParent()).removeView(view);
            // Reflection wraps whatever bind throws in InvocationTargetException, so the test
            // checks its cause.
            InvocationTargetException thrown = assertThrows(InvocationTargetException.class,
                    () -> bindingClass.getMethod("bind", View.class).invoke(null, binding.getRoot()));
            assertTrue(thrown.getCause() instanceof NullPointerException);
            assertTrue(thrown.getCause().getMessage(),
                    thrown.getCause().getMessage().endsWith(":id/" + leaf.getName()));
        }
    }
}
