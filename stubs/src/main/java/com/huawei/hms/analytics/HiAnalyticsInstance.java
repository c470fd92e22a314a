// Stand-in for Huawei Analytics' com.huawei.hms.analytics.HiAnalyticsInstance (not served by any registry). There
// is no analytics server here: it keeps the user settings and report policies it is given.
package com.huawei.hms.analytics;

import android.content.Intent;

import com.huawei.hms.analytics.type.ReportPolicy;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class HiAnalyticsInstance {
    private String userId;
    private String channel;
    private String pushToken;
    private final Map<String, String> userProfiles = new HashMap<>();
    private final Set<ReportPolicy> reportPolicies = new HashSet<>();

    HiAnalyticsInstance() {
    }

    public void onNewIntent(Intent intent) {
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }

    public void setUserProfile(String name, String value) {
        userProfiles.put(name, value);
    }

    public void setReportPolicies(Set<ReportPolicy> policies) {
        reportPolicies.clear();
        reportPolicies.addAll(policies);
    }
}
