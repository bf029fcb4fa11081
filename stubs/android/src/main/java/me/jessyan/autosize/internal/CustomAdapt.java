// Stand-in for the AutoSize library, which no registry serves: the interface only; nothing rescales here.
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
