// Stand-in for the Hopa SDK, which no registry here serves and whose service can't be had: it
// builds and starts, and does nothing.
package io.hopanet;

import android.content.Context;

public class Hopa {

    public void start() {
    }

    public static class Builder {

        public Builder withPublisher(String publisherId) {
            return this;
        }

        public Hopa build(Context context) {
            return new Hopa();
        }
    }
}
