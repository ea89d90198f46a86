// Stand-in for Firebase Realtime Database's MutableData: the data at a location as a transaction
// reads and changes it.
package com.google.firebase.database;

public class MutableData {

    Object value;

    MutableData(Object value) {
        this.value = value;
    }

    public <T> T getValue(Class<T> valueType) {
        return (T) ValueMapper.fromPlain(value, valueType);
    }

    public void setValue(Object value) {
        this.value = ValueMapper.toPlain(value);
    }
}
