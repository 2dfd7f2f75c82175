package modern

import provider.Provider

/**
 * The provider for newer SDK levels.
 */
class ModernProvider : Provider()
