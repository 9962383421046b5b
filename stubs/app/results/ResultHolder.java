// Stand-in for the ad SDK's rewarded load listener.
package app.results;

import adcommon.LoadListener;

public class ResultHolder implements LoadListener {
    public ResultHolder(int kind) {
    }
}
