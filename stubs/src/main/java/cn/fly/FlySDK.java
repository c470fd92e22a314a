// Stand-in for MobTech's cn.fly.FlySDK (FlyVerify one-key login, not served by any registry): keeps the user's
// privacy consent.
package cn.fly;

public class FlySDK {
    private static volatile boolean policyGranted;

    public static void submitPolicyGrantResult(boolean granted) {
        policyGranted = granted;
    }

}
