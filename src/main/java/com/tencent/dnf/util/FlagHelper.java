/*
 * Keeps a set of protobuf enum constants as bits in one long, where bit n stands for the constant
 * whose getValue() is n. add, remove and contains set, clear or test that bit. getFlags and
 * toString rebuild the set by testing every constant of the enum class.
 */
package com.tencent.dnf.util;

import android.text.TextUtils;

import com.squareup.wire.ProtoEnum;

import java.util.HashSet;
import java.util.Set;

public class FlagHelper<T extends Enum<T> & ProtoEnum>  {

    private long mask;

    private Class<T> enumClass;

    public FlagHelper(Class<T> enumClass) {
        this.enumClass = enumClass;
    }

    public FlagHelper<T> addAll() {
        for (T each: enumClass.getEnumConstants()) {
            add(each);
        }
        return this;
    }

    public FlagHelper<T> add(T value) {
        // After adding constants with values 0 and 3, mask is 1 | 8 = 9; each value must lie in
        // 0..63 to get a bit of its own.
        mask |= (1L << value.getValue());
        return this;
    }

    public FlagHelper<T> remove(T value) {
        mask &= ~(1L << value.getValue());
        return this;
    }

    public boolean contains(T value) {
        return (mask & (1L << value.getValue())) != 0;
    }

    @Override
    public String toString() {
        return String.format("(%s)", TextUtils.join(" | ", getFlags()));
    }

    public Set<T> getFlags() {
        Set<T> result = new HashSet<T>();
        for (T each: enumClass.getEnumConstants()) {
            if (contains(each)) {
                result.add(each);
            }
        }
        return result;
    }
}
