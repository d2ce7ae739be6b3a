/*
 * Checks the value behaviour of the model classes. It covers FilterModel's initial values and
 * clone, AppConfig's field-by-field equals and hashCode, and an AppConfig round trip through Java
 * serialization. Each test builds its own objects, so no state is shared between tests.
 */
package com.dranotro.android.vpngateclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;

import com.dranotro.android.vpngateclient.model.AppConfig;
import com.dranotro.android.vpngateclient.model.FilterModel;
import com.dranotro.android.vpngateclient.model.MemberInfo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;

public class ModelTest {
    @Test
    public void initialFilterEqualsAFilterWithTheSameValues() {
        // Fields not set here keep the defaults of new FilterModel(). The equality and hash checks
        // fail if getInitialFilterModel changes any of its values, for example a takeSize other
        // than 100 or a protocol other than -1.
        FilterModel filter = new FilterModel();
        filter.hostName = "";
        filter.ipAddress = "";
        filter.countryShort = "";
        filter.operator = "";
        filter.protocol = -1;
        filter.takeSize = 100;

        assertEquals(filter, FilterModel.getInitialFilterModel());
        assertEquals(filter.hashCode(), FilterModel.getInitialFilterModel().hashCode());
    }

    @Test
    public void cloneIsAnEqualSeparateCopyAndAChangedFieldBreaksEquality() throws Exception {
        FilterModel filter = FilterModel.getInitialFilterModel();
        FilterModel copy = (FilterModel) filter.clone();
        assertNotSame(filter, copy);
        assertEquals(filter, copy);

        // Only the copy changes. Equality must break while the original's sortByPing stays false,
        // which shows that clone gave the copy its own field values.
        copy.sortByPing = true;
        assertNotEquals(filter, copy);
        assertEquals(false, filter.sortByPing);
    }

    @Test
    public void appConfigEqualityFollowsItsFields() {
        AppConfig a = new AppConfig();
        AppConfig b = new AppConfig();
        // NaN is never == to itself, so this equality passes only because AppConfig compares this
        // double in a way that treats two NaNs as equal.
        a.admob_bannerMaxRetry = b.admob_bannerMaxRetry = Double.NaN;
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());

        // Each block changes one field of b, checks for inequality, then restores that field, so
        // each check isolates one kind of field: a boolean, a double, a String against null, and
        // an object against null.
        b.showVpnPro = true;
        assertNotEquals(a, b);
        b.showVpnPro = false;
        b.admob_bannerMaxRetry = 3;
        assertNotEquals(a, b);
        b.admob_bannerMaxRetry = Double.NaN;
        b.admob_topAdId = "top";
        assertNotEquals(a, b);
        b.admob_topAdId = null;
        b.memberInfo = new MemberInfo();
        assertNotEquals(a, b);
        // Equality comes back here because both configs share one MemberInfo instance; this does
        // not show whether two separate MemberInfo objects compare equal.
        a.memberInfo = b.memberInfo;
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
    }

    @Test
    public void appConfigSurvivesSerialization() throws Exception {
        AppConfig config = new AppConfig();
        config.memberInfo = new MemberInfo();
        config.umpMode = AppConfig.UMP_SHOW_DIALOG_AND_COMPLY;
        config.offerSubsProductId = "premium";
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(config);
        }
        // The config is read back from the bytes just written in memory, so the assertions below
        // see only what Java serialization kept.
        AppConfig read = (AppConfig) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals(AppConfig.UMP_SHOW_DIALOG_AND_COMPLY, read.umpMode);
        assertEquals("premium", read.offerSubsProductId);
        assertNotSame(config.memberInfo, read.memberInfo);
    }
}
