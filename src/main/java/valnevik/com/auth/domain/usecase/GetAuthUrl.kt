package valnevik.com.auth.domain.usecase

import valnevik.com.auth.domain.repository.LocalAuthRepository

class GetAuthUrl(repository: LocalAuthRepository)
