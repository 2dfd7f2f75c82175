/*
 * ServiceProvider implementation registered for service loading through AutoService.
 */
package app.processor

import com.google.auto.service.AutoService
import spi.ServiceProvider

@AutoService(ServiceProvider::class)
class ServiceRegistrar : ServiceProvider
