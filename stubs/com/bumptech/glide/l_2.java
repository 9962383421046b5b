// Stand-in for an image loader's request manager: registers itself with its owner.
package com.bumptech.glide;

public class l_2 {
    public ManagerOwner d;

    public interface ManagerOwner {
        void y(l_2 manager);
    }
}
