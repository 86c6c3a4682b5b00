/*
 * Maps three custom scalar type names, ID, Date and Time, to the Java class that holds their
 * values; each constant returns String.class, so all three arrive in Java code as plain strings.
 */
package com.apollographql.apollo.tornera.type;

import com.apollographql.apollo.api.ScalarType;

public enum CustomType implements ScalarType {
  ID {
    @Override
    public Class javaType() {
      return String.class;
    }

    @Override
    public String typeName() {
      return "ID";
    }
  },
  DATE {
    @Override
    public Class javaType() {
      return String.class;
    }

    @Override
    public String typeName() {
      return "Date";
    }
  },
  TIME {
    @Override
    public Class javaType() {
      return String.class;
    }

    @Override
    public String typeName() {
      return "Time";
    }
  }
}
