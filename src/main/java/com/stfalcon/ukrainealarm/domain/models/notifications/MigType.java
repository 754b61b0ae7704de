/*
 * Models a small closed set of kinds as singleton subclasses and converts them to and from a
 * one-key JSON object with Gson. The Adapter writes {"migType": name} using the name mapped to the
 * subclass, and reads such an object back to the shared INSTANCE of the matching subclass.
 * Equality of each kind rests on its type alone, so any two instances of the same subclass compare
 * equal and share one hash code.
 */
package com.stfalcon.ukrainealarm.domain.models.notifications;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import kotlin.NoWhenBranchMatchedException;

public abstract class MigType {

    public static final class Adapter extends TypeAdapter<MigType> {
        @Override
        public final void write(JsonWriter out, MigType value) throws IOException {
            // A null writer leaves the output untouched and nothing is written.
            if (out != null) {
                out.beginObject();

                out.name("migType");

                String name;
                if (value != null) {
                    if (value instanceof MozdokType) {
                        name = "Mozdok";
                    } else if (value instanceof SavasleikaType) {
                        name = "Savasleika";
                    } else if (value instanceof UnknownType) {
                        name = "Unknown";
                    } else {
                        // A subclass other than these three has no name and fails the write.
                        throw new NoWhenBranchMatchedException();
                    }
                } else {
                    // Passed to JsonWriter.value(String), this writes a JSON null, so a null value
                    // still gives {"migType": null}.
                    name = null;
                }

                out.value(name);

                out.endObject();
            }
        }

        @Override
        public final MigType read(JsonReader in) throws IOException {
            // Stays null when the reader is null or the object has no "migType" key; if the key
            // repeats, the last one wins.
            MigType migType = null;

            if (in != null) {
                in.beginObject();

                while (in.hasNext()) {
                    JsonToken token = in.peek();

                    if (token == JsonToken.NAME && in.nextName().equals("migType")) {
                        String name = in.nextString();
                        if (name != null) {
                            // Dispatches on the hash first, then each case confirms with equals,
                            // so another string with the same hash is not taken for a known kind.
                            switch (name.hashCode()) {
                                case 421763500:
                                    if (name.equals("Savasleika")) {
                                        migType = SavasleikaType.INSTANCE;
                                        // continue resumes the while loop and skips the fallback
                                        // below, while break only leaves the switch and so reaches
                                        // the fallback.
                                        continue;
                                    }
                                    break;
                                case -1984277688:
                                    if (name.equals("Mozdok")) {
                                        migType = MozdokType.INSTANCE;
                                        continue;
                                    }
                                    break;
                            }
                        }

                        // Any other value, including "Unknown", maps to the unknown type
                        migType = UnknownType.INSTANCE;
                    } else {
                        // A key other than "migType": its value is skipped.
                        in.skipValue();
                    }
                }

                in.endObject();
            }

            return migType;
        }
    }


    /**
     * Also the result of reading any unrecognised name, so "Mig" reads as this instance.
     */
    public static final class UnknownType extends MigType {
        public static final UnknownType INSTANCE;

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof UnknownType)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return 1958848056;
        }

        /**
         * The upper-case label differs from the JSON name "Unknown", so toString cannot stand in
         * for the serialized form.
         */
        @Override
        public String toString() {
            return "UNKNOWN";
        }

        static {
            // Created once when the class loads, and INSTANCE is the object the adapter returns.
            UnknownType instance = new UnknownType();
            INSTANCE = instance;
        }
    }

    public static final class SavasleikaType extends MigType {
        public static final SavasleikaType INSTANCE;

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof SavasleikaType)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return 1884477630;
        }

        @Override
        public String toString() {
            return "SAVASLEIKA";
        }

        static {
            SavasleikaType instance = new SavasleikaType();
            INSTANCE = instance;
        }
    }

    public static final class MozdokType extends MigType {
        public static final MozdokType INSTANCE;

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof MozdokType)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return 1498084186;
        }

        @Override
        public String toString() {
            return "MOZDOK";
        }

        static {
            MozdokType instance = new MozdokType();
            INSTANCE = instance;
        }
    }
}
