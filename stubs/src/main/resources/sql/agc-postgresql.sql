-- Stand-in for the host's identity store ("AGC", access governance core): the tables the role-mining
-- code reads with native SQL (PostgreCustomQuery, AOQueries) and the profile-manager hbeans map.
-- Run in the AGC schema of each realm (ddl.ACCESSGOVERNANCECORE). Identifiers stay unquoted: the
-- code names them in mixed case (Organizational_Unit, User_Erc) and PostgreSQL folds them.
-- Constants the code relies on: hierarchy 1 is the organisation (org units and employments),
-- administrative 0 marks what the import reads, int_type 1 permission / 2 IT role / 3 business role,
-- int_type 1 with ext_type 4 an external role, is_default 0 a non-default account.
create table Hierarchy (
	id bigint primary key,
	name varchar(255) not null
);
insert into Hierarchy (id, name) values (1, 'ORGANIZATION');
create table Organizational_Unit (
	id bigserial primary key,
	code varchar(255) not null,
	name varchar(255),
	parent bigint references Organizational_Unit (id),
	hierarchy bigint not null references Hierarchy (id)
);
-- The person attributes of the import: RM parameters of type 5 (ATT_x60_USERERC) name these columns.
create table User_Erc (
	id bigserial primary key,
	department varchar(255),
	job_title varchar(255),
	location varchar(255),
	cost_center varchar(255),
	company varchar(255),
	employee_type varchar(255),
	country varchar(255),
	city varchar(255),
	office varchar(255),
	grade varchar(255)
);
create table Person (
	id bigserial primary key,
	code varchar(255) not null unique,
	name varchar(255),
	surname varchar(255),
	organizational_Unit bigint references Organizational_Unit (id),
	user_erc bigint references User_Erc (id)
);
create table Application (
	id bigserial primary key,
	name varchar(255) not null,
	administrative integer not null default 0
);
-- Permission (functionality) types: an entitlement's profile_type.
create table Profile_Type (
	id bigserial primary key,
	name varchar(255) not null
);
-- Families of roles, e.g. "Candidate New" for the roles the role-mining export creates.
create table Role_Family (
	id bigserial primary key,
	name varchar(255) not null unique
);
-- fulfilled 0: a permission not (or not fully) provisioned. origin: the application that created it.
create table Entitlement (
	id bigserial primary key,
	name varchar(255) not null,
	int_type integer not null,
	ext_type integer not null default 0,
	application bigint references Application (id),
	profile_type bigint references Profile_Type (id),
	administrative integer not null default 0,
	fulfilled integer not null default 1,
	role_family bigint references Role_Family (id),
	origin varchar(64)
);
-- parent grants child (a role its permissions or junior roles).
create table entitlement_hier (
	parent bigint not null references Entitlement (id) on delete cascade,
	child bigint not null references Entitlement (id) on delete cascade,
	primary key (parent, child)
);
create index entitlement_hier_child on entitlement_hier (child);
-- An assignment of an entitlement to a person in a hierarchy. parent: the employment it was derived
-- from (null for a direct assignment).
create table Employment (
	id bigserial primary key,
	person bigint not null references Person (id) on delete cascade,
	entitlement bigint not null references Entitlement (id) on delete cascade,
	parent bigint references Employment (id) on delete cascade,
	hierarchy bigint not null references Hierarchy (id)
);
create index employment_person on Employment (person);
create index employment_entitlement on Employment (entitlement);
-- Accounts.
create table pwdmanagement (
	id bigserial primary key,
	code varchar(255),
	is_default integer not null default 0
);
-- The accounts through which an employment is provisioned.
create table employment_pwdmanagement (
	id bigserial primary key,
	employment bigint not null references Employment (id) on delete cascade,
	pwdmanagement bigint not null references pwdmanagement (id) on delete cascade
);
create index employment_pwdmanagement_employment on employment_pwdmanagement (employment);
