/*
 * Base for channel kinds, with AirForces as the only kind shown, exposed as a shared singleton.
 */
package app.channel;

import java.util.List;

import app.util.AppUtils;

public abstract class ChannelType
{
  public static final List<String> defaultNames = AppUtils.singletonListOf("AirForces");

  public static final class AirForcesType extends ChannelType
  {
    public static final AirForcesType instance = new AirForcesType();

    /**
     * Any AirForcesType instance equals any other, which matches the constant hashCode.
     */
    @Override
    public final boolean equals(final Object other)
    { return this == other || other instanceof AirForcesType; }

    @Override
    public final int hashCode()
    { return -1702203412; }

    @Override
    public final String toString()
    { return "AirForces"; }
  }
}
