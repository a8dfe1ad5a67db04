/*
 * Stand-in for the HN union SDK (not available here): the answer to quit.
 */
package com.hn.union.hnu.spg.intface;

public interface IHNQuitResultListener {
    void onQuit();

    void onCancel();
}
