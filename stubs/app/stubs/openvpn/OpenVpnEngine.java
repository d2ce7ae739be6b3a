// Stand-in for the OpenVPN engine and Android's VpnService, device-level hosts that this build does
// not include. It reads the config's remote and reports states to the listener; no tunnel is made.
package stubs.openvpn;

public class OpenVpnEngine {
    public interface StateListener {
        void onStateChanged(String state);
    }

    private StateListener mListener;

    public void connect(String config, StateListener listener) {
        mListener = listener;
        listener.onStateChanged("CONNECTING");
        for (String line : config.split("\n")) {
            String[] words = line.trim().split("\\s+");
            if (words[0].equals("remote") && words.length > 1) {
                listener.onStateChanged("CONNECTED to " + words[1] + (words.length > 2 ? ":" + words[2] : ""));
                return;
            }
        }
        listener.onStateChanged("ERROR: no remote in config");
    }

    public void disconnect() {
        if (mListener != null)
            mListener.onStateChanged("DISCONNECTED");
        mListener = null;
    }
}
