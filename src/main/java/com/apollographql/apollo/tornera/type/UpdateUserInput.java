/*
 * Immutable input object carrying five optional user attributes, each wrapped in an Input so that
 * a field never set can be told apart from a field that was set. The Builder starts every field
 * absent, and build() hands the current wrappers to the package-private constructor. The
 * marshaller writes only defined fields to an InputFieldWriter and nests the address through that
 * object's own marshaller. hashCode and equals both work over the same five wrappers in the same
 * order, and the hash is computed once and cached.
 */
package com.apollographql.apollo.tornera.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

/**
 * Represents a request for an update in user attributes.
 */
public final class UpdateUserInput implements InputType {
  private final Input<String> firstName;

  private final Input<String> lastName;

  private final Input<String> email;

  private final Input<String> phone;

  private final Input<AddressInput> address;

  /**
   * Cached hash, filled on the first hashCode call; transient keeps it out of serialized form.
   */
  private transient volatile int $hashCode;

  /**
   * Set only after $hashCode is written; because both are volatile, a thread that sees true also
   * sees the hash, and a race at worst computes the same value twice.
   */
  private transient volatile boolean $hashCodeMemoized;

  UpdateUserInput(Input<String> firstName, Input<String> lastName, Input<String> email,
      Input<String> phone, Input<AddressInput> address) {
    this.firstName = firstName;
    this.lastName = lastName;
    this.email = email;
    this.phone = phone;
    this.address = address;
  }

  /**
   * User's first name
   */
  public String firstName() {
    // Returns only the wrapped value; whether the field was set at all lives in the Input's
    // defined flag, which only the marshaller reads.
    return firstName.value;
  }

  /**
   * User's last name
   */
  public String lastName() {
    return lastName.value;
  }

  /**
   * User's email address
   */
  public String email() {
    return email.value;
  }

  /**
   * User's phone number
   */
  public String phone() {
    return phone.value;
  }

  public AddressInput address() {
    return address.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override public void marshal(InputFieldWriter writer) throws IOException {
        // The defined flag gates each write, so a field left absent in the builder is omitted from
        // the output entirely.
        if (firstName.defined) {
          writer.writeString("firstName", (String) firstName.value);
        }

        if (lastName.defined) {
          writer.writeString("lastName", (String) lastName.value);
        }

        if (email.defined) {
          writer.writeString("email", (String) email.value);
        }

        if (phone.defined) {
          writer.writeString("phone", (String) phone.value);
        }

        if (address.defined) {
          // A defined but null address passes null to writeObject instead of calling marshaller()
          // on null.
          writer.writeObject("address", address.value != null ? ((AddressInput) address.value).marshaller() : null);
        }
      }
    };
  }

  @Override public int hashCode() {
    if (!$hashCodeMemoized) {
      // Starting from 1, each step multiplies by 1000003 then XORs one field's hash, so after the
      // first field h is 1000003 ^ firstName.hashCode(); field order matters.
      int h = 1;
      h *= 1000003;
      h ^= firstName.hashCode();
      h *= 1000003;
      h ^= lastName.hashCode();
      h *= 1000003;
      h ^= email.hashCode();
      h *= 1000003;
      h ^= phone.hashCode();
      h *= 1000003;
      h ^= address.hashCode();
      // The hash is stored before the flag so no reader sees the flag without the value.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UpdateUserInput) {
      UpdateUserInput that = (UpdateUserInput) o;
      // Uses the same five fields as hashCode, keeping equal objects' hashes equal.
      return firstName.equals(that.firstName) && lastName.equals(that.lastName) && email.equals(that.email) && phone.equals(that.phone) && address.equals(that.address);
    }
    return false;
  }

  public static final class Builder {
    /**
     * Every field starts absent, so unset fields are skipped by the marshaller.
     */
    private Input<String> firstName = Input.absent();

    private Input<String> lastName = Input.absent();

    private Input<String> email = Input.absent();

    private Input<String> phone = Input.absent();

    private Input<AddressInput> address = Input.absent();

    Builder() {
    }

    /**
     * User's first name
     */
    public Builder firstName(String firstName) {
      // Null is passed to fromNullable rather than rejected, unlike firstNameInput, which refuses
      // a null wrapper.
      this.firstName = Input.fromNullable(firstName);
      return this;
    }

    /**
     * User's last name
     */
    public Builder lastName(String lastName) {
      this.lastName = Input.fromNullable(lastName);
      return this;
    }

    /**
     * User's email address
     */
    public Builder email(String email) {
      this.email = Input.fromNullable(email);
      return this;
    }

    /**
     * User's phone number
     */
    public Builder phone(String phone) {
      this.phone = Input.fromNullable(phone);
      return this;
    }

    public Builder address(AddressInput address) {
      this.address = Input.fromNullable(address);
      return this;
    }

    public Builder firstNameInput(Input<String> firstName) {
      // A null wrapper throws with this message; to send an empty value pass an Input, not null.
      this.firstName = Utils.checkNotNull(firstName, "firstName == null");
      return this;
    }

    public Builder lastNameInput(Input<String> lastName) {
      this.lastName = Utils.checkNotNull(lastName, "lastName == null");
      return this;
    }

    public Builder emailInput(Input<String> email) {
      this.email = Utils.checkNotNull(email, "email == null");
      return this;
    }

    public Builder phoneInput(Input<String> phone) {
      this.phone = Utils.checkNotNull(phone, "phone == null");
      return this;
    }

    public Builder addressInput(Input<AddressInput> address) {
      this.address = Utils.checkNotNull(address, "address == null");
      return this;
    }

    public UpdateUserInput build() {
      // Setters replace the builder's references instead of changing them, so later setter calls
      // do not alter an already built object.
      return new UpdateUserInput(firstName, lastName, email, phone, address);
    }
  }
}
