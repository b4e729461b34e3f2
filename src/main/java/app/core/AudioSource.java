/*
 * Audio source contract that adds info, a format lookup and release to AudioBase.
 */
package app.core;

public interface AudioSource extends AudioBase {

    AudioInfo getInfo();

    KeyLookup getFormat();

    void release();
}
