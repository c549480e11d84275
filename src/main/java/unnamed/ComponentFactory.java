/*
 * Builds the connector by passing the container's HostApp, Context and EventSubscriber entries to
 * ConnectorProvider.getInstance; INSTANCE is the shared factory.
 */
package unnamed;

import android.content.Context;

public final class ComponentFactory implements InstanceFactory {

  public static final InstanceFactory INSTANCE = new ComponentFactory();

  @Override public final Object create(DependencyContainer componentContainer) {
    return ConnectorProvider.getInstance(componentContainer.get(HostApp.class),
        componentContainer.get(Context.class), componentContainer.get(EventSubscriber.class));
  }
}
