/*
 * EclipseLink session customizer hook whose customize method leaves the session unchanged.
 */
package nl.zentator.bm.support;

import org.eclipse.persistence.sessions.Session;

public class SessionCustomizer implements org.eclipse.persistence.config.SessionCustomizer
	{
	@Override
	public void customize(final Session pSession)
			throws Exception
		{
		}
	}
