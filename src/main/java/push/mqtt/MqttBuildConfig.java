/*
 * Fixed build constants for the MQTT push module: debug off, release build type, application id.
 */
package push.mqtt;

public final class MqttBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.mqttv3";
  public static final String BUILD_TYPE = "release";
}
