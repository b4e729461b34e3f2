/*
 * Immutable value record of one signal update for a user's recording, with value-based equality,
 * hashing and a readable string form. The constructor rejects a null userId, recordingId or
 * detectorProbabilities through Kotlin's non-null checks before storing anything. equals compares
 * all eleven fields, so two updates that differ only in the uploaded flag are unequal. hashCode
 * folds the same fields together with a multiplier of 31.
 */
package app.core;

import java.time.Instant;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class BeOutSignalUpdate {
    public final long id;
    public final int signal;
    public final int signalChange;
    public final Instant intervalEnd;
    public final Instant intervalStart;
    public final String recordingId;
    public final boolean uploaded;
    public final String userId;
    public final BeOutSignalUpdateType updateType;
    public final Instant projectedBeOut;
    public final Map<String, Double> detectorProbabilities;

    /**
     * Callers pass the arguments in this order, which is not the field declaration order: userId
     * and recordingId come before updateType and the interval bounds, and uploaded comes last.
     */
    public BeOutSignalUpdate(long id, String userId, String recordingId, BeOutSignalUpdateType updateType, Instant intervalStart, Instant intervalEnd, int signal, int signalChange, Instant projectedBeOut, Map<String, Double> detectorProbabilities, boolean uploaded) {
        super();
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(recordingId, "recordingId");
        Intrinsics.checkNotNullParameter(detectorProbabilities, "detectorProbabilities");
        this.id = id;
        this.userId = userId;
        this.recordingId = recordingId;
        this.updateType = updateType;
        this.intervalStart = intervalStart;
        this.intervalEnd = intervalEnd;
        this.signal = signal;
        this.signalChange = signalChange;
        this.projectedBeOut = projectedBeOut;
        this.detectorProbabilities = detectorProbabilities;
        this.uploaded = uploaded;
    }

    @Override
    public final boolean equals(Object other) {
        // After the identity shortcut, fields are compared in constructor order. Primitives and
        // updateType are compared with ==, and objects with Intrinsics.areEqual, which treats two
        // nulls as equal.
        if(this ==  other) {
            return true;
        }

        if(!(other instanceof BeOutSignalUpdate)) {
            return false;
        }

        if(this.id != ((BeOutSignalUpdate)other).id) {
            return false;
        }

        if(!Intrinsics.areEqual(this.userId, ((BeOutSignalUpdate)other).userId)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.recordingId, ((BeOutSignalUpdate)other).recordingId)) {
            return false;
        }

        if(this.updateType != ((BeOutSignalUpdate)other).updateType) {
            return false;
        }

        if(!Intrinsics.areEqual(this.intervalStart, ((BeOutSignalUpdate)other).intervalStart)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.intervalEnd, ((BeOutSignalUpdate)other).intervalEnd)) {
            return false;
        }

        if(this.signal != ((BeOutSignalUpdate)other).signal) {
            return false;
        }

        if(this.signalChange != ((BeOutSignalUpdate)other).signalChange) {
            return false;
        }

        if(!Intrinsics.areEqual(this.projectedBeOut, ((BeOutSignalUpdate)other).projectedBeOut)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.detectorProbabilities, ((BeOutSignalUpdate)other).detectorProbabilities)) {
            return false;
        }

        return this.uploaded == ((BeOutSignalUpdate)other).uploaded ? true : false;
    }

    @Override
    public final int hashCode() {
        // Builds a chain with multiplier 0x1F (31). It starts from the hash of id, then folds in
        // userId, recordingId, updateType, the two interval bounds, signal and signalChange
        // through helper combiners, each given 0x1F.
        int v = FloatUtils2.combineHash(this.recordingId, FloatUtils2.combineHash(this.userId, Long.hashCode(this.id) * 0x1F, 0x1F), 0x1F);
        int v1 = TextUtils2.combineHash(this.intervalEnd, TextUtils2.combineHash(this.intervalStart, (this.updateType.hashCode() + v) * 0x1F, 0x1F), 0x1F);
        int v2 = TextInputHelper.hashInt(this.signalChange, TextInputHelper.hashInt(this.signal, v1, 0x1F), 0x1F);
        Instant bounds = this.projectedBeOut;
        // A null projectedBeOut contributes 0; the probability map's own hash is then folded in
        // with another multiplication by 31.
        int v3 = (this.detectorProbabilities.hashCode() + ((v2 + (bounds == null ? 0 : bounds.hashCode())) * 0x1F)) * 0x1F;
        // The uploaded flag adds 1 when true and 0 when false, which keeps the hash consistent
        // with equals.
        int v4 = this.uploaded ? 1 : 0;
        if(v4 != 0) {
            v4 = 1;
        }

        return v3 + v4;
    }

    @Override
    public final String toString() {
        // Produces the form BeOutSignalUpdate(id=..., userId=..., ..., uploaded=...), in
        // constructor order; a helper appends the last value and the closing parenthesis.
        StringBuilder stringBuilder0 = new StringBuilder("BeOutSignalUpdate(id=").append(this.id).append(", userId=");
        stringBuilder0.append(this.userId);
        stringBuilder0.append(", recordingId=");
        stringBuilder0.append(this.recordingId);
        stringBuilder0.append(", updateType=");
        stringBuilder0.append(this.updateType);
        stringBuilder0.append(", intervalStart=");
        stringBuilder0.append(this.intervalStart);
        stringBuilder0.append(", intervalEnd=");
        stringBuilder0.append(this.intervalEnd);
        stringBuilder0.append(", signal=");
        stringBuilder0.append(this.signal);
        stringBuilder0.append(", signalChange=");
        stringBuilder0.append(this.signalChange);
        stringBuilder0.append(", projectedBeOut=");
        stringBuilder0.append(this.projectedBeOut);
        stringBuilder0.append(", detectorProbabilities=");
        stringBuilder0.append(this.detectorProbabilities);
        stringBuilder0.append(", uploaded=");
        return TextUtils2.appendClosing(stringBuilder0, this.uploaded, ")");
    }
}
