/*
 * Contract for keyed entities that serialize through Hazelcast and compare to T.
 */
package com.lb.data.shopping;

import com.hazelcast.nio.serialization.IdentifiedDataSerializable;

import java.io.Serializable;

public interface Entity<T> extends IdentifiedDataSerializable,Serializable,Comparable<T>
{
	String getKey();

}
